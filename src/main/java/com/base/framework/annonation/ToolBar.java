package com.base.framework.annonation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Toolbar of a ToolBarActivity, applied by its ToolBarManager. The defaults are those
 * ToolBarActivity uses for a class without this annotation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ToolBar {
    /** Empty shows the app name. */
    String title() default "";

    boolean needBack() default false;

    /** Text beside the back icon. */
    String backValue() default "返回";

    /** Back icon drawable; 0 uses the default one. */
    int backIcon() default 0;

    /** Background drawable or colour resource; 0 keeps the toolbar's own. */
    int bg() default 0;

    /** Text colour resource; 0 keeps the layout's colours. */
    int txtColor() default 0;
}
