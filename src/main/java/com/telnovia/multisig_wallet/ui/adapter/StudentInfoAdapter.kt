/*
 * List adapter that inflates item_student_info for each StudentInfo and binds that item to the
 * row's data-binding variable.
 */
package com.telnovia.multisig_wallet.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telnovia.multisig_wallet.R
import com.telnovia.multisig_wallet.databinding.ItemStudentInfoBinding

class StudentInfoAdapter :
        BaseQuickAdapter<StudentInfo, BaseDataBindingHolder<ItemStudentInfoBinding>>(R.layout.item_student_info) {
    override fun convert(
            holder: BaseDataBindingHolder<ItemStudentInfoBinding>,
            item: StudentInfo
    ) {
        // The binding is nullable, so a row without one is left unbound instead of throwing.
        holder.dataBinding?.item = item
    }
}
