// Stand-in for Jade's @WailaPlugin: marks the class Jade creates.
package snownee.jade.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface WailaPlugin { }
