/*
 * As an RxJava Action1, keeps the order query given to its constructor and, for each emitted item,
 * casts it to User and passes query and user to a static EmployerApiRemoteDataSource handler.
 */
package com.mobile.colorful.woke.employer.source.remote;

import com.galnera.mobile.woke.wokeCommon.entity.order.OrderQueryModel;
import com.mobile.colorful.woke.employer.entity.User;

import rx.functions.Action1;

final class OrderUserAction implements Action1 {
	private final Object orderQuery;

	private final void handle(Object user) {
		EmployerApiRemoteDataSource._lambda$_com_mobile_colorful_woke_employer_source_remote_EmployerApiRemoteDataSource_lambda$1((OrderQueryModel) this.orderQuery, (User) user);
	}

	public OrderUserAction(Object orderQuery) {
		super();
		this.orderQuery = orderQuery;
	}

	@Override
	public final void call(Object user) {
		this.handle(user);
	}
}
