// Stand-in for Hilt's @ApplicationContext qualifier (hilt-android is not served here); the
// hand-written components pass the application context themselves.
package dagger.hilt.android.qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ApplicationContext {
}
