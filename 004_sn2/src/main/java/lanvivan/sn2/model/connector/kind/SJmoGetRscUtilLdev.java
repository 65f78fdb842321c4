package lanvivan.sn2.model.connector.kind;

public class SJmoGetRscUtilLdev implements lanvivan.sn2.model.connector.inf.SJmoGetKind_IF {
}
