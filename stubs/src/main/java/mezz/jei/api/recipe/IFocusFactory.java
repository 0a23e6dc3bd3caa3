// Stand-in for JEI's IFocusFactory.
package mezz.jei.api.recipe;

public interface IFocusFactory {
    <V> IFocus<V> createFocus(RecipeIngredientRole role, mezz.jei.api.ingredients.IIngredientType<V> type, V ingredient);
}
