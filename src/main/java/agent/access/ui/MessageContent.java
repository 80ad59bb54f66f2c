package agent.access.ui;

import agent.tools.PairingController;

import runtime.Composer;

import widgets.TextComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The transient message card's content: the message and OK, which clears it. */
public final class MessageContent implements Function3 {
    public final String message;
    public final PairingController agent;

    public MessageContent(String message, PairingController agent) {
        this.message = message;
        this.agent = agent;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        TextComposer.text(message, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
        C.l0_2.e(new ButtonAction(3, null, agent, null), null, false, null, null, null, TypographyStyles.okLabel, composer, 805306368, 510);
        return Unit.INSTANCE;
    }
}
