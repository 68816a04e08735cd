package com.base.framework.annonation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Screen settings that BaseActivity and BaseFragment read on create: the content layout and the
 * status bar.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface UI {
    /** Content layout id; 0 leaves the content to setMContentView. */
    int value() default 0;

    /** Status bar coloured with statusBarColor through ImmersionBar. */
    boolean immersion() default true;

    /** Dark status bar text. */
    boolean immersionDark() default false;

    int statusBarColor() default 0;
}
