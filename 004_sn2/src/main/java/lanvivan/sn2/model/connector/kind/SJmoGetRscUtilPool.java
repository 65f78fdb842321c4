package lanvivan.sn2.model.connector.kind;

public class SJmoGetRscUtilPool implements lanvivan.sn2.model.connector.inf.SJmoGetKind_IF {
}
