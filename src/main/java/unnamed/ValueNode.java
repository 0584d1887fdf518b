/*
 * A modifier element carrying a Weight. g creates a node holding the weight, and h writes it into
 * an existing node.
 */
package unnamed;

public final class ValueNode extends ModifierElementBase {
   public final Weight value;

   public ValueNode(Weight value) {
      this.value = value;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (!(other instanceof ValueNode)) {
            // Any non-ValueNode is turned into null, so the cast below cannot fail and the method
            // returns false.
            other = null;
         }

         ValueNode node = (ValueNode)other;
         if (node == null) {
            return false;
         } else {
            return this.value.equals(node.value);
         }
      }
   }

   public final NodeState g() {
      ValueNodeImpl node = new ValueNodeImpl();
      node.weight = this.value;
      return node;
   }

   public final void h(NodeState node) {
      ((ValueNodeImpl)node).weight = this.value;
   }

   public final int hashCode() {
      // Hashes only the weight's float value, while equals compares the Weight objects.
      return Float.hashCode(this.value.value);
   }
}
