// Stand-in for the dialog effects' Effectstype (a local copy of a library, not served at this package).
package com.example.dialogtest;

public enum Effectstype {

    SlideBottom(com.example.dialogtest.SlideBottom.class);

    private final Class<? extends BaseEffects> effectsClass;

    Effectstype(Class<? extends BaseEffects> effectsClass) {
        this.effectsClass = effectsClass;
    }

    public BaseEffects getAnimator() {
        try {
            return effectsClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
