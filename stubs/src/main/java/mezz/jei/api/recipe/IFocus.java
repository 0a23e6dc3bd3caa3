// Stand-in for JEI's IFocus: an ingredient and the role it is looked up in.
package mezz.jei.api.recipe;

public interface IFocus<V> {
    mezz.jei.api.ingredients.ITypedIngredient<V> getTypedValue();
    RecipeIngredientRole getRole();
}
