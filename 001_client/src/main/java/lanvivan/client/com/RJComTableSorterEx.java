package lanvivan.client.com;

import javax.swing.*; import javax.swing.table.*; import javax.swing.tree.*; import java.awt.*; import java.util.*;
public class RJComTableSorterEx extends RJComTableSorter {
}
