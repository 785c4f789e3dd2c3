/*
 * Drives touch gestures for movable views and for a popup. Kinds 0 and 1 run the same state
 * machine against an EditImageActivity or a PortraitFramesEditorActivity, keeping the gesture
 * state in that activity's fields. A down sets the drag offset and mode 1, a second pointer
 * records spacing and angle and may set mode 2, moves drag or pinch-scale and rotate the touched
 * view, and up, outside or pointer-up reset the mode. Any other kind treats target as a
 * PopupHolder and schedules or cancels its delayed dismiss without consuming the event.
 */
package app.frames;

import android.view.MotionEvent;
import android.view.View;

import com.lanvatix.kids.photo.frames.cartoon.EditImageActivity;
import com.lanvatix.kids.photo.frames.cartoon.PortraitFramesEditorActivity;

import widget.PopupHolder;

public final class StickerTouchListener implements View.OnTouchListener
{
  public final int kind;
  /**
   * An EditImageActivity for kind 0, a PortraitFramesEditorActivity for kind 1, and a PopupHolder
   * for any other kind.
   */
  public final Object target;

  public StickerTouchListener(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }

  // One finger drags the view, two fingers scale and rotate it.
  @Override
  public final boolean onTouch(View view, MotionEvent event)
    {
        switch (kind)
        {
            case 0:
            {
                // Returning true keeps the rest of the gesture coming to this view.
                int action = event.getActionMasked();
                EditImageActivity editActivity = (EditImageActivity) target;

                // Mode values: 0 idle, 1 one-finger drag, 2 pinch. ACTION_DOWN is handled in the
                // else branch at the bottom.
                if (action != MotionEvent.ACTION_DOWN)
                {
                    if (action != MotionEvent.ACTION_UP)
                    {
                        if (action == MotionEvent.ACTION_MOVE)
                        {
                            if (!editActivity.dragStopped)
                            {
                                if (editActivity.mode == 1)
                                {
                                    // dX and dY hold the view's offset from the finger, taken at
                                    // ACTION_DOWN. A view at x 100 touched at raw x 250 gives dX
                                    // -150, and a finger at raw x 300 then puts the view at 150.
                                    // Duration 0 moves it at once.
                                    view.animate().x(event.getRawX() + editActivity.dX).y(event.getRawY() + editActivity.dY).setDuration(0).start();
                                }
                                // Both modes are checked separately, so when the second finger
                                // landed within the spacing threshold the mode stays 1 and
                                // dragging continues.
                                if (editActivity.mode == 2 && event.getPointerCount() == 2)
                                {
                                    float spacing = EditImageActivity.spacing(event);
                                    // Spacings of 10 or less leave the scale unchanged on that
                                    // move.
                                    if (spacing > 10f)
                                    {
                                        // startSpacing keeps the value from ACTION_POINTER_DOWN,
                                        // so each move multiplies the current scale again: with
                                        // startSpacing 100 and two moves at spacing 120, the scale
                                        // goes 1.0, 1.2, 1.44.
                                        float scale = view.getScaleX() * (spacing / editActivity.startSpacing);
                                        view.setScaleX(scale);
                                        view.setScaleY(scale);
                                    }
                                    if (editActivity.initialPoints != null)
                                    {
                                        double deltaX = event.getX(0) - event.getX(1);
                                        float deltaY = event.getY(0) - event.getY(1);
                                        // Angle of the line between the two pointers in degrees,
                                        // between -180 and 180. Its change since
                                        // ACTION_POINTER_DOWN is added to the current rotation on
                                        // every move, so with initialDegree 10 and a steady angle
                                        // of 30 the view turns 20 degrees per move.
                                        editActivity.lastRotation = (float) Math.toDegrees(Math.atan2(deltaY, deltaX));
                                        view.setRotation(editActivity.lastRotation - editActivity.initialDegree + view.getRotation());
                                    }
                                }
                            }
                            return true;
                        }
                        if (action != MotionEvent.ACTION_OUTSIDE)
                        {
                            if (action == MotionEvent.ACTION_POINTER_DOWN)
                            {
                                // Spacing and angle are captured when a second finger lands; mode
                                // 2 is set only when the spacing is over 10.
                                editActivity.startSpacing = EditImageActivity.spacing(event);

                                if (editActivity.startSpacing > 10f)
                                {
                                    editActivity.midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                                    editActivity.mode = 2;
                                }
                                // initialPoints is filled even below the threshold, and its being
                                // non-null is what allows rotation during mode 2.
                                editActivity.initialPoints = new float[4];
                                editActivity.initialPoints[0] = event.getX(0);
                                editActivity.initialPoints[1] = event.getX(1);
                                editActivity.initialPoints[2] = event.getY(0);
                                editActivity.initialPoints[3] = event.getY(1);
                                double deltaX = event.getX(0) - event.getX(1);
                                float deltaY = event.getY(0) - event.getY(1);
                                editActivity.initialDegree = (float) Math.toDegrees(Math.atan2(deltaY, deltaX));
                                return true;
                            }
                            // Pointer-up falls through to the reset below, which sets mode 0 but
                            // leaves dragStopped false, so the remaining finger no longer moves
                            // the view.
                            if (action != MotionEvent.ACTION_POINTER_UP)
                            {
                                // Any other action, such as cancel, leaves the state as it is and
                                // is still consumed.
                                return true;
                            }
                        }
                        else
                        {
                            // OUTSIDE and UP set dragStopped, which blocks moves until the next
                            // ACTION_DOWN.
                            editActivity.dragStopped = true;
                            editActivity.mode = 0;
                            editActivity.initialPoints = null;
                        }
                    }
                    else {
                        editActivity.dragStopped = true;
                        editActivity.mode = 0;
                        editActivity.initialPoints = null;
                    }

                    // Reached after UP, OUTSIDE and POINTER_UP; the UP and OUTSIDE branches have
                    // already cleared these two fields.
                    editActivity.mode = 0;
                    editActivity.initialPoints = null;
                }
                else 
                {
                    // The offset keeps the view at the same position relative to the finger
                    // instead of jumping its corner under it.
                    editActivity.dX = view.getX() - event.getRawX();
                    editActivity.dY = view.getY() - event.getRawY();
                    // startPoint is recorded in view-local coordinates, while dragging uses raw
                    // screen coordinates.
                    editActivity.startPoint.set(event.getX(), event.getY());
                    editActivity.dragStopped = false;
                    editActivity.mode = 1;
                    editActivity.initialPoints = null;
                }
                return true;
            }

   case 1:
   {
            int action = event.getActionMasked();
            // Same state machine as kind 0, reading and writing the PortraitFramesEditorActivity's
            // fields instead.
            PortraitFramesEditorActivity portraitActivity = (PortraitFramesEditorActivity) target;

            if (action != MotionEvent.ACTION_DOWN)
            {
                if (action != MotionEvent.ACTION_UP)
                {
                    if (action == MotionEvent.ACTION_MOVE)
                    {
                        if (!portraitActivity.dragStopped)
                        {
                            if (portraitActivity.mode == 1)
                            {
                                view.animate().x(event.getRawX() + portraitActivity.dX).y(event.getRawY() + portraitActivity.dY).setDuration(0).start();
                            }
                            if (portraitActivity.mode == 2 && event.getPointerCount() == 2)
                            {
                                float spacing = PortraitFramesEditorActivity.spacing(event);
                                if (spacing > 10f)
                                {
                                    float scale = view.getScaleX() * (spacing / portraitActivity.startSpacing);
                                    view.setScaleX(scale);
                                    view.setScaleY(scale);
                                }
                                if (portraitActivity.initialPoints != null)
                                {
                                    double deltaX = event.getX(0) - event.getX(1);
                                    float deltaY = event.getY(0) - event.getY(1);
                                    portraitActivity.lastRotation = (float) Math.toDegrees(Math.atan2(deltaY, deltaX));
                                    view.setRotation(portraitActivity.lastRotation - portraitActivity.initialDegree + view.getRotation());
                                }
                            }
                        }
                        return true;
                    }
                    if (action != MotionEvent.ACTION_OUTSIDE)
                    {
                        if (action == MotionEvent.ACTION_POINTER_DOWN)
                        {
                            portraitActivity.startSpacing = PortraitFramesEditorActivity.spacing(event);
                            if (portraitActivity.startSpacing > 10f)
                            {
                                portraitActivity.midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                                portraitActivity.mode = 2;
                            }
                            portraitActivity.initialPoints = new float[4];
                            portraitActivity.initialPoints[0] = event.getX(0);
                            portraitActivity.initialPoints[1] = event.getX(1);
                            portraitActivity.initialPoints[2] = event.getY(0);
                            portraitActivity.initialPoints[3] = event.getY(1);
                            double deltaX = event.getX(0) - event.getX(1);
                            float deltaY = event.getY(0) - event.getY(1);
                            portraitActivity.initialDegree = (float) Math.toDegrees(Math.atan2(deltaY, deltaX));
                            return true;
                        }
                        if (action != MotionEvent.ACTION_POINTER_UP)
                        {
                            return true;
                        }
                    }
                    else
                    {
                        portraitActivity.dragStopped = true;
                        portraitActivity.mode = 0;
                        portraitActivity.initialPoints = null;
                    }
                }
                else
                {
                    portraitActivity.dragStopped = true;
                    portraitActivity.mode = 0;
                    portraitActivity.initialPoints = null;
                }
                portraitActivity.mode = 0;
                portraitActivity.initialPoints = null;
            }
            else
            {
                portraitActivity.dX = view.getX() - event.getRawX();
                portraitActivity.dY = view.getY() - event.getRawY();
                portraitActivity.startPoint.set(event.getX(), event.getY());
                portraitActivity.dragStopped = false;
                portraitActivity.mode = 1;
                portraitActivity.initialPoints = null;
            }
            return true;
   }

        default:
        {
        // getAction is not masked, so ACTION_DOWN here matches only the first pointer going down;
        // x and y are relative to the touched view.
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();

        PopupHolder holder = (PopupHolder) target;

        if (action == MotionEvent.ACTION_DOWN) {
            if ((holder.popupWindow != null) && holder.popupWindow.isShowing()) { 
                // A down inside a box the size of the popup, measured from the touched view's
                // top-left corner, posts dismissRunnable 250 ms later.
                if (x >= 0 && x < holder.popupWindow.getWidth() && y >= 0 && y < holder.popupWindow.getHeight()) 
                    holder.handler.postDelayed(holder.dismissRunnable, 250L);
                // Returning false leaves the event to the view's own handling.
                return false;
            }
        }

        // An up removes the pending dismiss, so the popup is dismissed only if the finger stays
        // down at least 250 ms: releasing at 100 ms cancels it, and holding for 300 ms lets it
        // run.
        if (action == MotionEvent.ACTION_UP) holder.handler.removeCallbacks(holder.dismissRunnable);
        return false;
        }

        }
    }
    
}
