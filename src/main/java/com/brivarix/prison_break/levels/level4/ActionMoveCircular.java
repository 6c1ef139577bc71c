package com.brivarix.prison_break.levels.level4;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Moves its actor once round an ellipse with centre (x, y) and half-axes a and b, anticlockwise
 * for direction 1 and clockwise for -1. With rotate set the actor also turns along the path.
 */
public class ActionMoveCircular extends TemporalAction {
    private float x, y, a, b, direction;
    private boolean rotate;

    public static ActionMoveCircular actionCircle(float x, float y, float radius, float direction, boolean rotate, float duration) {
        return actionEllipse(x, y, radius, radius, direction, rotate, duration);
    }

    public static ActionMoveCircular actionEllipse(float x, float y, float a, float b, float direction, boolean rotate, float duration) {
        ActionMoveCircular action = new ActionMoveCircular();
        action.x = x;
        action.y = y;
        action.a = a;
        action.b = b;
        action.direction = direction;
        action.rotate = rotate;
        action.setDuration(duration);
        return action;
    }

    @Override
    protected void update(float percent) {
        float angle = direction * percent * MathUtils.PI2;
        target.setPosition(x + a * MathUtils.cos(angle), y + b * MathUtils.sin(angle));
        if (rotate) target.setRotation(angle * MathUtils.radiansToDegrees);
    }
}
