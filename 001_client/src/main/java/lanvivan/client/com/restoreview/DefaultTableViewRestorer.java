package lanvivan.client.com.restoreview;

import javax.swing.*; import javax.swing.table.*; import javax.swing.tree.*; import java.awt.*; import java.util.*;
public class DefaultTableViewRestorer implements ViewRestorer {
}
