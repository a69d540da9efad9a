/*
 * Holds one shared EmployerApiRemoteDataSource and one UserApiRemoteDataSource. Each is created on
 * its first request and returned as that same instance on every later call.
 */
package com.mobile.colorful.woke.employer.source.remote;

public class RemoteDataSourceManager {

    private static EmployerApiRemoteDataSource  employerApiRemoteDataSource;
    private static UserApiRemoteDataSource userApiRemoteDataSource;

    public static EmployerApiRemoteDataSource getEmployerApiRemoteDataSource() {
        if (employerApiRemoteDataSource == null) {
            employerApiRemoteDataSource = new EmployerApiRemoteDataSource();
        }
        return employerApiRemoteDataSource;
    }

    public static UserApiRemoteDataSource getUserApiRemoteDataSource() {
        if (userApiRemoteDataSource == null) {
            userApiRemoteDataSource = new UserApiRemoteDataSource();
        }
        return userApiRemoteDataSource;
    }

}
