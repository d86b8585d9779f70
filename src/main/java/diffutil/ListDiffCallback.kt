package diffutil

import androidx.recyclerview.widget.DiffUtil

/** DiffUtil callback over an old and a new list: sizes come from the lists and contents compare with equals; subclasses decide which items are the same. */
abstract class ListDiffCallback : DiffUtil.Callback() {
    abstract val oldList: List<Any?>
    abstract val newList: List<Any?>

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
