/*
 * Rotates a view in 3D about its y or x axis during an Android view animation, with an optional
 * push along the camera's z axis. initialize creates the Camera that applyTransformation uses on
 * every frame, so initialize must run before any frame is drawn. Each frame interpolates the
 * angle, rotates the camera and copies its matrix into the Transformation. It then shifts that
 * matrix so the turn happens about (centerX, centerY).
 */
package app.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class FlipAnimation extends Animation {

    public final float fromDegrees;

    public final float toDegrees;

    public final float centerX;

    public final float centerY;

    public final float depthZ;

    public final boolean reverse;

    /** 0 rotates around the y axis, 1 around the x axis. */
    public final int axis;

    public Camera camera;

    public FlipAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ, boolean reverse, int axis) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.reverse = reverse;
        this.axis = axis;
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.camera = new Camera();
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        float startDegrees = this.fromDegrees;
        // Linear interpolation between the two angles, e.g. from 0 to -90 at time 0.5 gives -45.
        float degrees = startDegrees + (this.toDegrees - startDegrees) * interpolatedTime;
        float pivotX = this.centerX;
        float pivotY = this.centerY;
        Camera camera = this.camera;
        Matrix matrix = transformation.getMatrix();
        camera.save();
        // With reverse false the depth shrinks from depthZ to 0; with reverse true it grows from 0
        // to depthZ. For example, depthZ 100 at time 0.25 gives 75 or 25.
        camera.translate(0.0f, 0.0f, this.reverse ? this.depthZ * interpolatedTime : this.depthZ * (1.0f - interpolatedTime));
        // Any axis value other than 0 or 1 applies no rotation, only the depth translation.
        switch (this.axis) {
            case 0:
                camera.rotateY(degrees);
                break;
            case 1:
                camera.rotateX(degrees);
                break;
        }
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the pivot to the origin before the camera transform and back after it makes the
        // view turn about the given centre rather than its top-left corner.
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
    }
}
