package lanvivan.sn2.model.connector.kind;

public class SJmoGetRscUtilLocalReplication implements lanvivan.sn2.model.connector.inf.SJmoGetKind_IF {
}
