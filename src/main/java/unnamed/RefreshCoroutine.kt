/*
 * Refreshes per-category counts on a ListController, then loads items for the chosen categories
 * and publishes everything in one RefreshUpdate. Counts from fetchPage are merged into, or
 * replace, pageDataMap and the category list. When isS is set, fetchItems is skipped and
 * processIntent is sent for each key instead. The query is read once at the start and checked
 * again after each fetch, and any change drops the results.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

class RefreshCoroutine(
  private val vm: ListController,
  private val k: Set<ItemCategory>?,
  private val r: Boolean,
  private val isS: Boolean
) {

  suspend operator fun invoke() {
    val prevQ = vm.uiState.value.query
    val hasQuery = prevQ != null
    val isAll = k == null
    // When r is false, a loading state is shown and a failed count becomes an ErrorEvent; when r
    // is true, both are skipped and errors do not stop the refresh.
    if(!r) { vm.uiState.update { it.copy(loadState = LoadState.Loading) } }
    val pageDataMap = vm.pageDataMap
    var counts: Collection<ItemCategory> = k ?: ItemCategory.entries
    // With an active query only categories that already had results are fetched again
    if(hasQuery && pageDataMap.isNotEmpty()) {
      counts = counts.filter { kk -> (pageDataMap[kk] ?: 0) > 0 }
    }
    val result: List<Pair<ItemCategory, Result<Int>>> = coroutineScope { vm.fetchPage(counts, prevQ) }
    // The query changed while loading, so the result is stale
    if(prevQ != vm.uiState.value.query) { return }
    val err = result.firstNotNullOfOrNull { it.second.exceptionOrNull() }
    // Cancellation is rethrown so the coroutine stops instead of reporting it as an error.
    if(err is CancellationException) { throw err }
    if(err != null && !r) { vm.updateState(ErrorEvent(err, 2)); return }
    val newData = result.mapNotNull { (key, value) -> value.getOrNull()?.let { key to it } }.toMap()
    // Only a full refresh with no error replaces the whole list; otherwise just the categories in
    // selected change, and a count of 0 or less removes that entry.
    val replace = isAll && err == null
    val selected = k ?: ItemCategory.entries.toSet()
    if(!hasQuery && newData.isNotEmpty()) {
      // While a query is active, pageDataMap keeps its earlier counts untouched.
      vm.pageDataMap = if(replace) newData else vm.pageDataMap + newData
    }
    val current = vm.uiState.value.data.items.associateBy { it.category }
    val dataEntries: List<CategoryItem> = if(replace) {
      allCategoryItems.filter { (newData[it.category] ?: 0) > 0 }.map { item ->
        val existing = current[item.category]
        val base = if(isS) {
          item.copy(selected = existing?.selected ?: false)
        } else {
          existing ?: item
        }
        base.copy(count = newData[item.category] ?: 0)
      }
    } else {
      allCategoryItems.mapNotNull { item ->
        val category = item.category
        var existing = current[category]
        if(category in selected) {
          val count = newData[category]
          if(count != null) {
            existing = if(count <= 0) {
              null
            } else {
              (existing ?: item.copy(selected = false, expanded = false)).copy(count = count)
            }
          }
        }
        existing
      }
    }
    // With no query and exactly one category left, that category is loaded even when it is not
    // selected.
    val single = !hasQuery && dataEntries.size == 1
    val keys = dataEntries.filter { item ->
      if(replace) single || item.selected else item.selected && item.category in selected || single && !item.selected
    }.map { it.category }
    var resultMap: Map<ItemCategory, Result<Any?>> = if(isS) {
      emptyMap()
    } else {
      coroutineScope { vm.fetchItems(keys, prevQ) }
    }
    if(prevQ != vm.uiState.value.query) { return }
    val ex = resultMap.values.firstNotNullOfOrNull { it.exceptionOrNull() }
    if(ex is CancellationException) { throw ex }
    // With r set, failed item loads are dropped instead of being passed on.
    if(r) { resultMap = resultMap.filterValues { it.isSuccess } }
    vm.updateState(RefreshUpdate(isS, dataEntries, r, isAll, err, ex, resultMap, vm, single, keys))
    if(isS) {
      keys.forEach { key ->
        vm.processIntent(key)
      }
    }
  }
}
