/*
 * Binds each Person section row: its type becomes the heading and its personList fills a nested
 * child list.
 */
package com.wp.person

import com.pridavio.baserecyclerview.BaseAdapter
import com.wp.person.databinding.ItemPersonBinding

class PersonAdapter :
    BaseAdapter<Person, ItemPersonBinding>(R.layout.item_person) {

    override fun convert(binding: ItemPersonBinding, position: Int, item: Person) {
        binding.tvType.text = item.type
        // A new child adapter on every bind, so a recycled row never shows the previous section's
        // entries.
        val childAdapter = PersonChildAdapter()
        binding.listChild.adapter = childAdapter
        childAdapter.setNewInstance(item.personList?.toMutableList())
    }
}
