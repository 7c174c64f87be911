/*
 * Stand-in for EasyPermissions 2.x (pub.devrel:easypermissions; only the androidx 3.0.0 is
 * served, and RockyRegisterFragment is a support Fragment). Written from its callers
 * (NearbyActivity, RockyRegisterFragment): hasPermissions checks with ContextCompat;
 * requestPermissions shows the rationale when the platform says to, asks through a headless
 * fragment (the app forwards no permission results itself), then calls the host's
 * PermissionCallbacks and, once everything is granted, its @AfterPermissionGranted methods.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EasyPermissions {

    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity host, String rationale, int requestCode, String... perms) {
        request(host, host, rationale, requestCode, perms);
    }

    public static void requestPermissions(Fragment host, String rationale, int requestCode, String... perms) {
        request(host.getActivity(), host, rationale, requestCode, perms);
    }

    private static void request(Activity activity, final Object host, String rationale, final int requestCode,
                                final String... perms) {
        // Before Android 6 permissions are granted at install time: report them as they stand.
        if (hasPermissions(activity, perms) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            deliver(activity, host, requestCode, perms);
            return;
        }
        final RequestFragment fragment = new RequestFragment();
        fragment.host = host;
        fragment.requestCode = requestCode;
        fragment.perms = perms;
        boolean explain = false;
        for (String perm : perms) {
            explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        }
        if (!explain) {
            add(activity, fragment);
            return;
        }
        final Activity owner = activity;
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        add(owner, fragment);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling the rationale reports each permission by its current state
                        // here, so any already granted still reach onPermissionsGranted;
                        // EasyPermissions instead passes the whole requested list to
                        // onPermissionsDenied.
                        deliver(owner, host, requestCode, perms);
                    }
                })
                .show();
    }

    private static void add(Activity activity, RequestFragment fragment) {
        activity.getFragmentManager().beginTransaction().add(fragment, "easy_permissions").commitAllowingStateLoss();
    }

    /** Reads the outcome back from the platform and tells the host. */
    private static void deliver(Context context, Object host, int requestCode, String[] perms) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String perm : perms) {
            (hasPermissions(context, perm) ? granted : denied).add(perm);
        }
        if (host instanceof PermissionCallbacks) {
            if (!granted.isEmpty()) {
                ((PermissionCallbacks) host).onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                ((PermissionCallbacks) host).onPermissionsDenied(requestCode, denied);
            }
        }
        if (denied.isEmpty()) {
            runAnnotatedMethods(host, requestCode);
        }
    }

    private static void runAnnotatedMethods(Object host, int requestCode) {
        // The host's own classes only; the framework's classes carry no such methods.
        for (Class<?> type = host.getClass(); type != null && !type.getName().startsWith("android.");
             type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                AfterPermissionGranted mark = method.getAnnotation(AfterPermissionGranted.class);
                // Annotated methods that take parameters are skipped silently here, where
                // EasyPermissions throws a RuntimeException for them. This walk also climbs every
                // superclass whose name does not start with "android.", while the library only
                // moves up past an AndroidAnnotations subclass.
                if (mark != null && mark.value() == requestCode && method.getParameterTypes().length == 0) {
                    try {
                        method.setAccessible(true);
                        method.invoke(host);
                    } catch (Exception e) {
                        throw new RuntimeException("cannot run " + method, e);
                    }
                }
            }
        }
    }

    /** Headless fragment that asks for the permissions and receives the answer. */
    public static class RequestFragment extends android.app.Fragment {
        Object host;
        int requestCode;
        String[] perms;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (perms == null) {
                // Recreated by the system without its request: nothing to deliver to.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(perms, requestCode);
            }
        }

        @Override
        public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            deliver(activity, host, requestCode, perms);
        }
    }
}
