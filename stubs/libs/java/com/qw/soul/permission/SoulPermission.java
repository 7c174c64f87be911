/*
 * Stand-in for SoulPermission (com.qw:soulpermission), which no registry serves here. Written
 * from its callers (IndexActivity, UserMenageActivity, OrderActivity, RefundListActivity): it
 * checks permissions with ContextCompat and asks for the missing ones through a headless fragment
 * on the activity in front, then hands the outcome to the caller's listener. The Application is
 * taken from the platform (the callers pass no Context), and from the first getInstance() on the
 * activity in front is followed through the activity lifecycle callbacks; a request made before
 * an activity has been seen in front runs when the next one resumes.
 */
package com.qw.soul.permission;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SoulPermission {

    private static SoulPermission instance;

    private final Application application;
    private WeakReference<Activity> front = new WeakReference<>(null);
    /** Requests waiting for an activity to come to the front. */
    private final List<RequestFragment> waiting = new ArrayList<>();

    private SoulPermission(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(new FrontTracker());
    }

    public static synchronized SoulPermission getInstance() {
        Application app;
        try {
            app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no Application to check permissions with", e);
        }
        // A new Application (a test host starts one per test) is followed afresh.
        if (instance == null || instance.application != app) {
            instance = new SoulPermission(app);
        }
        return instance;
    }

    public void checkAndRequestPermission(String permission, final CheckRequestPermissionListener listener) {
        checkAndRequestPermissions(Permissions.build(permission), new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
                listener.onPermissionOk(allPermissions[0]);
            }

            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {
                listener.onPermissionDenied(refusedPermissions[0]);
            }
        });
    }

    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        String[] names = permissions.getNames();
        // Before Android 6 permissions are granted at install time, so there is nothing to ask.
        if (refused(names).length == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            deliver(names, listener);
            return;
        }
        RequestFragment request = new RequestFragment();
        request.names = names;
        request.listener = listener;
        Activity activity = front.get();
        if (activity != null) {
            add(activity, request);
        } else {
            waiting.add(request);
        }
    }

    private Permission[] refused(String[] names) {
        List<Permission> refused = new ArrayList<>();
        for (Permission permission : results(names)) {
            if (!permission.isGranted()) {
                refused.add(permission);
            }
        }
        return refused.toArray(new Permission[0]);
    }

    private Permission[] results(String[] names) {
        Permission[] results = new Permission[names.length];
        for (int i = 0; i < names.length; i++) {
            results[i] = new Permission(names[i], ContextCompat.checkSelfPermission(application, names[i]));
        }
        return results;
    }

    private void deliver(String[] names, CheckRequestPermissionsListener listener) {
        Permission[] refused = refused(names);
        if (refused.length == 0) {
            listener.onAllPermissionOk(results(names));
        } else {
            listener.onPermissionDenied(refused);
        }
    }

    private static void add(Activity activity, RequestFragment request) {
        activity.getFragmentManager().beginTransaction().add(request, "soul_permission").commitAllowingStateLoss();
    }

    /** Headless fragment that asks for the permissions and receives the answer. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x50;
        String[] names;
        CheckRequestPermissionsListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (names == null) {
                // Recreated by the system without its request: nothing to deliver to.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(names, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // The answer is read back from the platform, which also covers a cancelled request.
            getInstance().deliver(names, listener);
        }
    }

    private class FrontTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            front = new WeakReference<>(activity);
            for (RequestFragment request : waiting) {
                add(activity, request);
            }
            waiting.clear();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (front.get() == activity) {
                front.clear();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
