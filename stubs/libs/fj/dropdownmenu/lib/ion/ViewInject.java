// Stand-in for FJDropDownMenu (fj.dropdownmenu.lib, JitPack only), which the registry does not serve.
package fj.dropdownmenu.lib.ion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field that ViewUtils.injectViews fills with the view of this id. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewInject {
    int value();
}
