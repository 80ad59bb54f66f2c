package actions;

import F.d0_2;

import agent.tools.AppEntry;
import agent.tools.PairingController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Allows the chosen apps (variant 4) and closes the dialog. */
public final class PairingToggle implements Function1 {
    public final PairingController agent;
    public final int variant;
    public final d0_2 expanded;

    public PairingToggle(PairingController agent, int variant, d0_2 expanded) {
        this.agent = agent;
        this.variant = variant;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object chosen) {
        agent.allowApps((List<AppEntry>) chosen);
        expanded.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
