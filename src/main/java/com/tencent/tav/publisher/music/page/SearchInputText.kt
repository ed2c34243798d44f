/*
 * Draws a one-line search bar whose text is owned by the caller. Each edit goes out through
 * onTextChange and comes back as searchText, and the field is rebuilt from it on every
 * recomposition. One FocusRequester is shared by the outer row, the rounded pill and the text
 * field. Focus changes are reported through onSearchFocusChange. The keyboard's Search action
 * calls onSearchListener, and while isSearching is true a trailing label clears focus.
 */
package com.tencent.tav.publisher.music.page

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.tencent.tavcut.app.R

@Composable
fun SearchInputText(
    searchText: String,
    isSearching: Boolean,
    onTextChange: (searchText: TextFieldValue) -> Unit,
    onSearchFocusChange: (isFocus: Boolean) -> Unit,
    onSearchListener: () -> Unit
) {
    // remember keeps the same FocusRequester across recompositions, so the instance that tap
    // handlers call requestFocus on stays the one attached to the field through its focusRequester
    // modifier.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    Row(modifier = Modifier
        .fillMaxWidth()
        .background(color = colorResource(id = R.color.common_music_bg))
        .height(44.dp)
        .clickable {
            // A tap anywhere on the 44dp bar, including its padding, focuses the text field, and
            // the field's onFocusChanged then reports true to the caller.
            focusRequester.requestFocus()
        }
        .padding(horizontal = 24.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Row(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(
                    color = colorResource(id = R.color.music_search_recent_color),
                    shape = RoundedCornerShape(17.dp)
                )
                .clickable {
                    focusRequester.requestFocus()
                    // This reports true directly as well as through onFocusChanged, so one tap on
                    // the pill may deliver true to the caller twice when the field was not already
                    // focused.
                    onSearchFocusChange.invoke(true)
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(painter = painterResource(id = R.drawable.icon_music_nav_search_normal),
                modifier = Modifier.padding(start = 15.dp),
                contentDescription = null,
                tint = colorResource(id = R.color.music_library_search_hint_color))
            Spacer(modifier = Modifier.width(8.dp))
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // The hint and the field share this Box at TopStart, so the hint sits under the
                // field and shows only while the caller's text is empty.
                if (searchText.isEmpty()) {
                    Text(
                        text = stringResource(id = R.string.music_search_hint),
                        color = colorResource(id = R.color.music_library_search_hint_color)
                    )
                }
                // The value is rebuilt from searchText with the cursor placed at the end, so for
                // "abc" the selection is TextRange(3). A cursor moved elsewhere does not carry
                // over to the next recomposition.
                BasicTextField(
                    value = TextFieldValue(searchText, selection = TextRange(searchText.length)),
                    onValueChange = {
                        onTextChange.invoke(it)
                    },
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .onFocusChanged {
                            // This fires on both gaining and losing focus. Clearing focus through
                            // the cancel label therefore reports false here as well as in that
                            // label's own call.
                            onSearchFocusChange.invoke(it.isFocused)
                        },
                    textStyle = TextStyle(color = colorResource(id = R.color.white)),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { onSearchListener.invoke() }),
                    maxLines = 1,
                    cursorBrush = SolidColor(colorResource(id = R.color.common_theme_c1))
                )
            }
        }
        // The trailing label exists only while the caller passes isSearching as true. Without it
        // the pill's weight lets it fill the row.
        if (isSearching) {
            Text(
                text = "取消",
                modifier = Modifier
                    .padding(5.dp)
                    .wrapContentSize()
                    .padding(start = 15.dp)
                    .clickable {
                        // clearFocus takes focus away from the field, which makes onFocusChanged
                        // report false. The explicit call that follows then repeats false to the
                        // caller.
                        focusManager.clearFocus()
                        onSearchFocusChange.invoke(false)
                    }, color = colorResource(id = R.color.white)
            )
        }
    }
}
