// Stand-in for androidx.hilt.Assisted (androidx.hilt:hilt-common), which no registry here serves:
// marks a constructor parameter (such as the SavedStateHandle) passed in at creation time.
package androidx.hilt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.CLASS)
public @interface Assisted {
}
