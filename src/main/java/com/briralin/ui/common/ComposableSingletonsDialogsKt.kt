/*
 * Holds reusable composable lambdas for dialog pieces: button labels, a loading body and a card
 * around it, plus previews with placeholder text. Each button label picks its colour from the
 * system dark-theme setting whenever it composes. Every property is a mutable var, and loadingCard
 * looks up loadingContent only when it runs.
 */
package com.briralin.ui.common

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briralin.ui.theme.gray400
import com.briralin.ui.theme.lightGray200
import com.briralin.ui.theme.lightGray50

internal object ComposableSingletonsDialogsKt {
  /**
   * The RowScope receiver lets this lambda fill a button's content slot; in dark theme the label
   * is lightGray200, otherwise gray400.
   */
  internal var cancelButtonText: @Composable RowScope.() -> Unit = {
    Text(
        "CANCEL",
        color = if (isSystemInDarkTheme()) lightGray200 else gray400)
  }

  /**
   * In dark theme the label is lightGray50 rather than plain white.
   */
  internal var okButtonText: @Composable RowScope.() -> Unit = {
    Text(
        "OK",
        color = if (isSystemInDarkTheme()) lightGray50 else Color.White)
  }

  /**
   * The column's horizontal centring keeps the spinner, which does not fill the width, in the
   * middle of the card.
   */
  internal var loadingContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
        ) {
      // A 30dp gap sits on each side of the title, and a shorter 17dp gap sits below the spinner.
      Spacer(modifier = Modifier.height(30.dp))
      // Filling the width and centring the text keeps the title centred, even on lines it wraps
      // onto.
      Text(
          modifier = Modifier.padding(8.dp).fillMaxWidth(), text = "Please Wait...",
          fontSize = 22.sp,
          textAlign = TextAlign.Center,
          fontWeight = FontWeight.Bold)
      Spacer(modifier = Modifier.height(30.dp))
      CircularProgressIndicator()
      Spacer(modifier = Modifier.height(17.dp))
    }
  }

  /**
   * Reads loadingContent each time it runs, so reassigning that var changes the body of this card.
   */
  internal var loadingCard: @Composable () -> Unit = {
    Card(
        shape = RoundedCornerShape(12.dp),
        elevation = 8.dp,
        content = loadingContent
    )
  }

  /**
   * All three callbacks are empty lambdas, so no button or dismiss action does anything in this
   * preview.
   */
  internal var deleteDialogPreview: @Composable () -> Unit = {
    DeleteDialog(
        "Delete Item",
        "Are you sure delete this item",
        onPositiveClick = {},
        onNegativeClick = {},
        onDismiss = {}
    )
  }

  /**
   * The empty lambda is the only callback, so the previewed dialog reacts to nothing.
   */
  internal var loadingDialogPreview: @Composable () -> Unit = {
    LoadingDialog({})
  }
}
