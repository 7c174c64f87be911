/*
 * Stand-in for EasyPermissions' @AfterPermissionGranted (pub.devrel:easypermissions 2.x; only the
 * androidx 3.0.0 is served, and the app's fragments are support fragments). EasyPermissions runs
 * the host's methods marked with the granted request code once all its permissions are granted.
 */
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
