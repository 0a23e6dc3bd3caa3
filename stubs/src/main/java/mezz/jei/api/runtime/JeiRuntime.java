// Stand-in for JEI's runtime, handed to each @JeiPlugin: builds focuses and records each one shown.
package mezz.jei.api.runtime;

import java.util.*;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.*;
import mezz.jei.api.recipe.*;

public class JeiRuntime implements IJeiRuntime, IJeiHelpers, IFocusFactory, IRecipesGui {
    public final List<IFocus<?>> shown = new ArrayList<>();
    public IJeiHelpers getJeiHelpers() { return this; }
    public IRecipesGui getRecipesGui() { return this; }
    public IFocusFactory getFocusFactory() { return this; }
    public <V> IFocus<V> createFocus(RecipeIngredientRole role, IIngredientType<V> type, V v) { return new Focus<>(new Typed<>(type, v), role); }
    /**
     * Only adds the focus to shown, whereas JEI's own show opens the recipes screen for that
     * focus.
     */
    public <V> void show(IFocus<V> focus) { shown.add(focus); }
    record Typed<V>(IIngredientType<V> getType, V getIngredient) implements ITypedIngredient<V> {}
    record Focus<V>(ITypedIngredient<V> getTypedValue, RecipeIngredientRole getRole) implements IFocus<V> {}
}
