package lanvivan.sn2.model.update;

public abstract class SJmoDataUpdate_OnlyDPUsed  {
}
