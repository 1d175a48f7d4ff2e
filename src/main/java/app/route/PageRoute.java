package app.route;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 页面路由注解
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Deprecated
public @interface PageRoute {
    /**
     * 路由路径
     *
     * @return 路由路径
     */
    String path() default "";

    /**
     * 页面标题
     *
     * @return 页面标题
     */
    String title() default "";
}
