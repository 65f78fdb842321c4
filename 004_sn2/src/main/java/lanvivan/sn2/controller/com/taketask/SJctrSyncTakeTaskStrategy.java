package lanvivan.sn2.controller.com.taketask;

import java.util.List;
import lanvivan.sn2.controller.com.SJctrTask;
public final class SJctrSyncTakeTaskStrategy implements SJctrTakeTaskStrategy {
}
