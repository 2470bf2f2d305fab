/*
 * Keeps the rows read from the DAO and a search string, and publishes the rows whose name contains
 * that string, ignoring case. Init starts collecting the DAO flow into the row state, updateQuery
 * replaces the string, and searchList recomputes whenever either changes.
 */
package com.gartelor.productiontwo.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartelor.productiontwo.room.Dao
import com.gartelor.productiontwo.room.Muscle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SharedViewModel @Inject constructor(
    private val dao: Dao
) : ViewModel() {
    private val _muscleList = MutableStateFlow<List<Muscle>>(emptyList())
    val muscleList: StateFlow<List<Muscle>>
        get() = _muscleList.asStateFlow()

    private val _query = MutableStateFlow("")
    val query = _query.asStateFlow()

    /**
     * An empty query matches every name, since contains of an empty string is true, so the full
     * list shows before any typing.
     */
    val searchList = combine(muscleList, query) { data, query ->
        data.filter { muscle ->
            muscle.name.contains(query, ignoreCase = true)
        }

    }
        .map {
            // Removes repeated entries as judged by equals, keeping the order of first occurrence.
            it.distinct()
        }
        .stateIn( //We convert this whole thing to a state flow
            viewModelScope,
            SharingStarted.Eagerly, //We do this so that it always listens for the change
            emptyList()
        )

    init {
        getAllMuscles()
    }

    fun updateQuery(newText: String) {
        _query.value = newText
    }

    private fun getAllMuscles() {
        viewModelScope.launch {
            dao.getAllMuscles().collect {
                _muscleList.value = it
            }
        }
    }
}
