package lanvivan.sn2.model.data.util;

public class SJmoRemoteReplicationUtility  {
}
