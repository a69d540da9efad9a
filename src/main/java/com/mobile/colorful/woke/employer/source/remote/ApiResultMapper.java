/*
 * As an RxJava Func1, casts each item to ApiResult and returns what the static
 * EmployerApiRemoteDataSource method makes of it; any other type throws ClassCastException.
 */
package com.mobile.colorful.woke.employer.source.remote;

import com.galnera.mobile.common.network.company.result.ApiResult;

import rx.functions.Func1;

final class ApiResultMapper implements Func1 {
  private final Object mapResult(Object it) {
     return EmployerApiRemoteDataSource._lambda$_com_mobile_colorful_woke_employer_source_remote_EmployerApiRemoteDataSource_lambda$2((ApiResult)it);
  }

  public ApiResultMapper() {}

   @Override
   public final Object call(Object result) {
      return this.mapResult(result);
   }
}
