// Stand-in for JEI's @JeiPlugin: marks the IModPlugin classes JEI loads.
package mezz.jei.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JeiPlugin {}
