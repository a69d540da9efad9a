/*
 * Employer-side AppraiseFragment that adds no behaviour; both constructors pass their arguments
 * straight to the superclass.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import com.galnera.mobile.woke.wokeCommon.ui.fragment.AppraiseFragment;

public class EmployerAppraiseFragment extends AppraiseFragment {

	public EmployerAppraiseFragment() {
		super();
	}

	public EmployerAppraiseFragment(Integer serviceId, String type) {
		super(serviceId, type);
	}
}
