package app.util;

import accessibility.AccessibilityNodeWrapper;
import android.view.accessibility.AccessibilityNodeInfo;
import bounds.NodeBounds;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class AccessibilityTreeDumper {

  /**
   * Escape [text] and truncate it to 300 characters for per-element labels.
   */
  public static String truncateText(String text) {
    // Backslashes are escaped first, so the backslashes added for quotes and newlines are not
    // doubled. Carriage returns are dropped.
    String escaped = StringsKt.replace(StringsKt.replace(StringsKt.replace(
        StringsKt.replace(text, "\\", "\\\\", false), "\"", "\\\"", false), "\n", "\\n", false), "\r", "", false);
    // The limit counts escaped characters. A cut result is 300 characters plus an ellipsis.
    return escaped.length() > 300 ? StringsKt.take(escaped, 300).concat("\u2026") : escaped;
  }

  /**
   * Appends a numbered line for each visible node that has a label or an action, storing
   * the node in [nodes] under its number, then recurses into the children. Once 1500
   * nodes are listed, sets [truncated] and stops.
   */
  public static final void appendNode(Ref.BooleanRef truncated, LinkedHashMap nodes,
      StringBuilder builder, AccessibilityNodeWrapper wrapper, int depth) {
    // An invisible node is skipped together with its whole subtree. Once truncated is set, every
    // later call does nothing.
    if (!truncated.element && wrapper.node.isVisibleToUser()) {
      String text = wrapper.getText();
      AccessibilityNodeInfo node = wrapper.node;
      // Breaking out of hasLabel lists the node. Breaking out of describe skips its line but still
      // visits its children.
      describe: {
        hasLabel: {
          if (text == null || StringsKt.isBlank(text)) {
            CharSequence contentDescription = node.getContentDescription();
            String description;
            if (contentDescription != null) {
              description = contentDescription.toString();
            } else {
              description = null;
            }
            // An editable node with a non-blank hint counts as labelled.
            if (description == null || StringsKt.isBlank(description)) {
              if (node.isEditable()) {
                CharSequence hintText = node.getHintText();
                String hint;
                if (hintText != null) {
                  hint = hintText.toString();
                } else {
                  hint = null;
                }
                if (hint != null && !StringsKt.isBlank(hint)) {
                  break hasLabel;
                }
              }
              // Skip nodes without a label and without any action.
              if (!node.isClickable() && !node.isLongClickable() && !node.isEditable()
                  && !node.isScrollable() && !node.isCheckable()) {
                // Children of a skipped node keep the parent's depth.
                break describe;
              }
            }
          }
        }
        // The check comes before the insert, so at most 1500 nodes are listed. Returning here also
        // skips this node's children.
        if (nodes.size() >= 1500) {
          truncated.element = true;
          return;
        }
        // Numbers stay 1-based and consecutive while only this method adds to nodes.
        int number = nodes.size() + 1;
        nodes.put(number, wrapper);
        // Two spaces of indentation per depth level.
        builder.append(StringsKt.repeat("  ", depth));
        StringBuilder line = new StringBuilder("[");
        line.append(number);
        line.append("] ");
        CharSequence className = node.getClassName();
        String classNameText;
        if (className != null) {
          classNameText = className.toString();
        } else {
          classNameText = null;
        }
        String shortName;
        if (classNameText != null) {
          // Keeps the simple class name, falling back to "View" when it is missing or blank.
          shortName = StringsKt.substringAfterLast(classNameText, '.', classNameText);
          if (StringsKt.isBlank(shortName)) {
            shortName = null;
          }
          if (shortName == null) {
            shortName = "View";
          }
        } else {
          shortName = "View";
        }
        line.append(shortName);
        String label = wrapper.getText();
        if (label == null || StringsKt.isBlank(label)) {
          label = null;
        }
        // Password text is never written, even when a label exists.
        if (node.isPassword()) {
          line.append(" \"(password: not read)\"");
        } else if (label != null) {
          line.append(" \"");
          line.append(truncateText(label));
          line.append('"');
        }
        CharSequence descriptionChars = node.getContentDescription();
        String descriptionText;
        if (descriptionChars != null) {
          descriptionText = descriptionChars.toString();
        } else {
          descriptionText = null;
        }
        // The description is left out when it repeats the label.
        if (descriptionText == null || StringsKt.isBlank(descriptionText)
            || descriptionText.equals(label)) {
          descriptionText = null;
        }
        if (descriptionText != null) {
          line.append(" (");
          line.append(truncateText(descriptionText));
          line.append(')');
        }
        // The hint is shown only for editable nodes without a label.
        if (node.isEditable() && label == null) {
          CharSequence hintChars = node.getHintText();
          String hintText;
          if (hintChars != null) {
            hintText = hintChars.toString();
          } else {
            hintText = null;
          }
          if (hintText != null && !StringsKt.isBlank(hintText)) {
            line.append(" hint \"");
            CharSequence hintAgain = node.getHintText();
            String hint;
            if (hintAgain != null) {
              hint = hintAgain.toString();
            } else {
              hint = null;
            }
            // Holds because the same hint passed the non-blank check above.
            Intrinsics.checkNotNull(hint);
            line.append(truncateText(hint));
            line.append('"');
          }
        }
        String viewIdResourceName = node.getViewIdResourceName();
        if (viewIdResourceName != null) {
          // Only the part after ":id/" is printed, and only when it is non-blank.
          String viewId = StringsKt.substringAfter(viewIdResourceName, ":id/", viewIdResourceName);
          if (StringsKt.isBlank(viewId)) {
            viewId = null;
          }
          if (viewId != null) {
            line.append(" #");
            line.append(viewId);
          }
        }
        if (node.isClickable()) {
          line.append(" tap");
        }
        if (node.isLongClickable()) {
          line.append(" long-tap");
        }
        if (node.isEditable()) {
          line.append(" input");
        }
        if (node.isScrollable()) {
          line.append(" scroll");
        }
        if (node.isCheckable()) {
          // Checkable nodes always show one of the two states.
          line.append(node.isChecked() ? " checked" : " unchecked");
        }
        if (node.isSelected()) {
          line.append(" selected");
        }
        if (node.isFocused()) {
          line.append(" focused");
        }
        if (!node.isEnabled()) {
          line.append(" disabled");
        }
        NodeBounds bounds = wrapper.getBounds();
        // Coordinates are printed only for non-empty bounds, and only x and y.
        if (bounds.getWidth() > 0 && bounds.getHeight() > 0) {
          line.append(" @");
          line.append(bounds.getX());
          line.append(',');
          line.append(bounds.getY());
        }
        String lineText = line.toString();
        Intrinsics.checkNotNullExpressionValue(lineText, "toString(...)");
        builder.append(lineText);
        builder.append('\n');
        // Depth grows only for listed nodes.
        depth++;
      }
      // Null children are dropped before recursing.
      IntRange range = RangesKt.until(0, node.getChildCount());
      ArrayList<AccessibilityNodeWrapper> list = new ArrayList<>();
      IntIterator iterator = range.iterator();
      while (iterator.hasNext()) {
        AccessibilityNodeInfo child = node.getChild(iterator.nextInt());
        AccessibilityNodeWrapper childWrapper;
        if (child != null) {
          childWrapper = new AccessibilityNodeWrapper(child);
        } else {
          childWrapper = null;
        }
        if (childWrapper != null) {
          list.add(childWrapper);
        }
      }
      for (AccessibilityNodeWrapper childWrapper : list) {
        appendNode(truncated, nodes, builder, childWrapper, depth);
      }
    }
  }
}
