/*
 * Contract for an animation that can be reset, drawn on a Canvas, started and stopped.
 */
package unnamed;

import android.graphics.Canvas;

public interface Animatable {

   void reset();

   void draw(Canvas canvas);

   void start();

   void stop();
}
