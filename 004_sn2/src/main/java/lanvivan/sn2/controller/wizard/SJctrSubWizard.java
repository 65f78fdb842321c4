package lanvivan.sn2.controller.wizard;

public abstract class SJctrSubWizard {
}
