/*
 * Links a text input modifier node to its InputNodeHolder while it is attached, and keeps its
 * latest layout coordinates in compose state. onAttach claims the holder's single node slot,
 * onDetach releases it through the holder, and onPositioned stores each new position.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;

public final class TextInputModifierNode extends NodeBase implements CompositionLocalConsumerModifierNode, PositionAwareNode {
    public InputNodeHolder state;
    public final MutableState layoutResult;
    public InputManager manager;
    public Toolbar keyboardOptions;

    public TextInputModifierNode(InputNodeHolder state, InputManager offsetMapping, Toolbar keyboardOptions) {
        this.state = state;
        this.manager = offsetMapping;
        this.keyboardOptions = keyboardOptions;
        // Starts as null until the first positioning; a MutableState lets readers observe each
        // update.
        this.layoutResult = StateFactory.create(null);
    }

    @Override
    public void onDetach() {
        state.release(this);
    }

    @Override 
    public void onPositioned(LayoutCoords layoutResult) {
        this.layoutResult.setValue(layoutResult);
    }

    @Override
    public void onAttach() {
        InputNodeHolder state = this.state;
        // The holder's slot should be empty on attach. If another node still occupies it, the
        // conflict is reported through InternalErrors.raise.
        if (state.node != null) {
            InternalErrors.raise("Expected textInputModifierNode to be null");
        }
        state.node = this;
    }
}
