/*
 * Draws one of three small blocks through Function2.invoke, which takes a composer and a
 * changed-flags value and returns Unit. The blocks are a cancel button wired to a given click
 * action, a cancel-unpair button whose click handler is a StateSetter over a given state, or a
 * line of text about a linked handle. The variant chosen at construction picks the block, and
 * target carries its single input.
 */
package agent.access.ui;

import C.C0_2;
import C.l0_2;

import F.d0_2;

import agent.tools.LinkInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Small blocks picked by variant. Variant 0 needs target to be an Function0 click action, variant 1 a
 * d0_2, and any other variant a LinkInfo; another type throws ClassCastException when drawn.
 */
public final class AccessHintContent implements Function2 {
    public final int variant;
    public final Object target;

    public AccessHintContent(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // In each case, when the low two bits of the changed flags equal 2 and composer.x()
        // returns true, nothing is drawn and composer.L() is called instead; with flags 0 the
        // block is always drawn.
        switch (variant) {
            case 0: {
                F.p_2 composer = (F.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    N.a_2 buttonContent = TypographyStyles.cancelLabel;
                    l0_2.e((Function0) target, null, false, null, null, null, buttonContent, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                F.p_2 composer = (F.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // There is no dependency check here: a new StateSetter is built only when
                    // composer.G() returns the F.l_2.a sentinel, and it is then stored with
                    // composer.Z.
                    composer.Q(-2143234736);
                    Object rememberedValue = composer.G();
                    if (rememberedValue == F.l_2.a) {
                        rememberedValue = new StateSetter((d0_2) target, 4);
                        composer.Z(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.p(false);
                    l0_2.e(onClick, null, false, null, null, null, TypographyStyles.cancelUnpairLabel, composer, 805306374,
                            510);
                }
                return Unit.INSTANCE;
            }
            default: {
                F.p_2 composer = (F.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // The handle follows an "@" at the start of the sentence; a null target passes
                    // the cast but throws NullPointerException when handle is read.
                    C0_2.b("@" + ((LinkInfo) target).handle
                            + " stays in Brightnook, without a phone. The apps you allowed are forgotten.", null, 0L,
                            0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
