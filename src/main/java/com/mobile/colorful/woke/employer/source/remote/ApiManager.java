/*
 * Lazily builds and caches one EmployerApi client and one UserApi client, each created from the
 * instance that CompanyNetworkManager.getApiInstance returns for the application object. Every
 * later call reuses the cached client.
 */
package com.mobile.colorful.woke.employer.source.remote;

import com.galnera.mobile.common.network.company.CompanyNetworkManager;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.source.remote.api.EmployerApi;
import com.mobile.colorful.woke.employer.source.remote.api.UserApi;

class ApiManager extends CompanyNetworkManager {

    private static EmployerApi employerApi;

    /**
     * EmployerApiRemoteDataSource calls this at the start of every request method, so only the
     * first call pays the creation cost.
     */
    static EmployerApi getOtherApiInstance() {
        if (employerApi == null) {
            employerApi = ApiManager.getApiInstance(EmployerApplication.getApplication()).create(EmployerApi.class);
        }
        return employerApi;
    }

    private static UserApi userApi;
    static UserApi getUserApiInstance() {
        if (userApi == null) {
            userApi = ApiManager.getApiInstance(EmployerApplication.getApplication()).create(UserApi.class);
        }
        return userApi;
    }

}
