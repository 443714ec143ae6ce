/*
 * Binds one consent category to a TV list row, showing its name, description and a switch set from
 * the category's checked state. Non-essential rows pass switch changes to the given callback.
 */
package io.didomi.sdk

import android.view.View
import io.didomi.sdk.view.ctv.DidomiTVSwitch

class CategoryTvViewHolder(
    private val binding: CategoryTvItemBinding
) : BindingViewHolder(binding) {
    fun bind(
        category: ConsentCategoryItem.Category,
        callback: (Boolean) -> Unit
    ) {
        binding.apply {
            categoryName.text = category.name
            description.text = category.description
            categoryToggle.run {
                // The old callback is cleared before the state is reset, so a reused holder does
                // not keep another category's listener.
                setCallback(null)
                // Animation stays off so the initial checked state is shown without a transition.
                isAnimate = false
                isChecked = category.isChecked

                // Essential categories cannot be toggled, so their switch is hidden.
                if (category.isEssential) {
                    isEnabled = false
                    visibility = View.INVISIBLE
                } else {
                    isEnabled = true
                    visibility = View.VISIBLE
                    setCallback(CategoryCheckListener {
                        callback(it)
                    })

                    // A click anywhere on the row is passed on to the switch, so the whole row
                    // toggles it.
                    binding.root.setOnClickListener { clickSwitch(this, it) }

                    // Enable the animation for the next interactions.
                    post { enableAnimation(this) }
                }
            }
        }
    }

    private fun clickSwitch(switch: DidomiTVSwitch, view: View) {
        switch.callOnClick()
    }

    private fun enableAnimation(switch: DidomiTVSwitch) {
        switch.isAnimate = true
    }
}
