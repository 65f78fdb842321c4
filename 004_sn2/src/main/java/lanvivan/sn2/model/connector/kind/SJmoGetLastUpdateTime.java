package lanvivan.sn2.model.connector.kind;

public class SJmoGetLastUpdateTime implements lanvivan.sn2.model.connector.inf.SJmoGetKind_IF {
}
