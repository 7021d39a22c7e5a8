/*
 * Fills one entry row with its name, its purpose, the collected data (hidden when receive is null)
 * and a count looked up by the entry's id.
 */
package com.wp.person

import android.view.View
import com.pridavio.baserecyclerview.BaseAdapter
import com.wp.commonlib.utils.UserManager
import com.wp.person.databinding.ItemPersonChildBinding

class PersonChildAdapter :
    BaseAdapter<PersonChild, ItemPersonChildBinding>(R.layout.item_person_child) {

    override fun convert(binding: ItemPersonChildBinding, position: Int, item: PersonChild) {
        binding.tvName.text = item.name
        binding.tvPoint.text = "目的：" + item.point
        if (item.receive == null) {
            binding.tvReceive.visibility = View.GONE
        } else {
            binding.tvReceive.visibility = View.VISIBLE
        }
        // The text is set even when the view is hidden.
        binding.tvReceive.text = "收集：" + item.receive
        // id must not be null here; the !! throws on a null id.
        binding.tvCount.text = "${UserManager.getPersonCount(item.id!!)}次"
    }
}
