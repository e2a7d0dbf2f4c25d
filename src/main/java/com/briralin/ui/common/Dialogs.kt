/*
 * Shows modal confirmation and loading dialogs in Compose's Dialog window. DeleteDialog passes its
 * arguments straight to ConfirmDialog, but its default dialog type is ERROR. ConfirmDialog draws a
 * card with a centred title, a description and a Cancel/OK button row. None of these functions
 * tracks whether it is visible: a dialog stays on screen only while the caller keeps composing it.
 * Two previews show the dialogs on a white background inside the app theme.
 */
package com.briralin.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.briralin.ui.theme.BriraLinTheme

@Composable
fun DeleteDialog(
    title: String,
    desc: String,
    dialogType: RtDialogTypes = RtDialogTypes.ERROR,
    onDismiss: () -> Unit,
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit,
) {
    // The first three arguments are positional and fill title, desc and dialogType in that order,
    // so reordering ConfirmDialog's leading parameters would silently swap them here.
    ConfirmDialog(
        title, desc, dialogType,
        onDismiss = onDismiss,
        onNegativeClick = onNegativeClick,
        onPositiveClick = onPositiveClick,
    )
}

@Composable
fun ConfirmDialog(
    title: String,
    desc: String,
    dialogType: RtDialogTypes = RtDialogTypes.NORMAL,
    onDismiss: () -> Unit,
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit,
) {
    // onDismissRequest fires on a back press or a tap outside the card, and it is the only path to
    // onDismiss, since neither button calls it.
    Dialog(
        onDismissRequest = onDismiss
    ) {
        Card(
            shape = RoundedCornerShape(12.dp),
            elevation = 8.dp,
        ) {

            Column(
                modifier = Modifier
                    .padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                Text(
                    text = title,
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth(),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )

                Text(
                    text = desc,
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth(),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(17.dp))

                // Arrangement.End pushes both buttons to the right edge, with Cancel first and OK
                // last.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {

                    // Cancel only reports through onNegativeClick, so the caller must stop
                    // composing the dialog itself.
                    TextButton(
                        onClick = onNegativeClick,
                        content = { Text("Cancel") }
                    )

                    Spacer(modifier = Modifier.width(10.dp))

                    // remember keyed on onPositiveClick keeps one wrapper lambda across
                    // recompositions and builds a new one only when a different onPositiveClick
                    // instance arrives.
                    Button(
                        onClick = remember(onPositiveClick) { { onPositiveClick() } },
                        content = { Text("OK") }
                    )
                }

            }
        }
    }
}

@Composable
fun LoadingDialog(
    onDismiss: () -> Unit
) {
    // The dialog has no buttons, so onDismiss, called on a back press or an outside tap, is the
    // only user action that can end it.
    Dialog(onDismissRequest = onDismiss) {
        CircularProgressIndicator(
            modifier = Modifier.padding(24.dp),
        )
    }
}

@Preview
@Composable
fun PreviewDeleteDialog() {
    BriraLinTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // dialogType is omitted here, so the NORMAL default applies.
            ConfirmDialog(
                title = "Title",
                desc = "Description",
                onDismiss = {},
                onPositiveClick = {},
                onNegativeClick = {}
            )
        }
    }
}

@Preview
@Composable
fun PreviewLoadingDialog() {
    BriraLinTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            LoadingDialog(onDismiss = {})

        }
    }
}
