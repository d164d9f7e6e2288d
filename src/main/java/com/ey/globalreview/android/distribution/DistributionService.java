package com.ey.globalreview.android.distribution;

import com.ey.globalreview.android.auth.AuthenticationProvider;
import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Plain stand-in for the distribution sign-in service of the content viewer, which is not rebuilt
 * here: no one can sign in to it, so signing out has nothing to forget.
 */
@Singleton
public class DistributionService implements AuthenticationProvider {

    @Inject
    public DistributionService() {
    }

    @Override
    public void logout() {
        DpsLog.i(DpsLogCategory.AUTHENTICATION, "DistributionService.logout: no account is signed in");
    }
}
