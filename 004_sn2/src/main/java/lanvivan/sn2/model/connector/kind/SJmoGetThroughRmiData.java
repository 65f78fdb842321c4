package lanvivan.sn2.model.connector.kind;

public class SJmoGetThroughRmiData implements lanvivan.sn2.model.connector.inf.SJmoGetKind_IF {
}
