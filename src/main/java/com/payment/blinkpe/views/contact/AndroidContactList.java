/*
 * The contacts are read once into allContacts, and the adapter shows `contacts`, a filtered copy
 * rebuilt on every search keystroke. Loading waits for the READ_CONTACTS grant, which is either
 * already held or requested with code 1. Both the empty result and a denied permission reuse one
 * message view that hides the list.
 */
package com.payment.blinkpe.views.contact;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.payment.blinkpe.R;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.generic.GenericAdapter;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.SearchWithListBinding;

/**
 * Phone contacts from the device's contacts provider, searchable by name or number. A tap returns
 * the number as the "contact" extra with result code 100.
 */
public class AndroidContactList extends AppCompatActivity {
    private SearchWithListBinding binding;
    /**
     * Every phone row read from the provider, as {name, number}; names are never null here, which
     * filter relies on.
     */
    private final List<String[]> allContacts = new ArrayList<>();
    /**
     * The adapter's backing list; filter clears and refills it in place, so the adapter keeps the
     * same reference.
     */
    private final List<String[]> contacts = new ArrayList<>();
    private GenericAdapter<String[]> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.setupWindow(this);
        binding = SearchWithListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.icBack.setOnClickListener(v -> finish());
        binding.loader.setVisibility(View.GONE);

        // The badge shows the upper-cased first letter of the name, or nothing for a contact
        // without a name.
        adapter = new GenericAdapter<>(contacts, R.layout.android_contact_list_row, (view, contact, position) -> {
            ((TextView) view.findViewById(R.id.tv)).setText(contact[0].isEmpty() ? "" : contact[0].substring(0, 1).toUpperCase());
            ((TextView) view.findViewById(R.id.tvName)).setText(contact[0]);
            ((TextView) view.findViewById(R.id.tvContact)).setText(contact[1]);
            view.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("contact", contact[1]);
                // The caller receives the number in the "contact" extra under result code 100.
                setResult(100, intent);
                finish();
            });
        });
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(adapter);

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is lower-cased here; names are lower-cased in filter, and numbers are
                // compared as stored.
                filter(s.toString().toLowerCase());
            }
        });

        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            // Request code 1 is the one onRequestPermissionsResult checks.
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is cancelled, which counts as a denial.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            showMessage("Contacts permission is required");
        }
    }

    private void loadContacts() {
        allContacts.clear();
        // The projection order sets the column indexes read below: 0 is the name, 1 the number.
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        // try-with-resources closes the cursor. query can return null, which the loop condition
        // checks.
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")) {
            // The phone table has one row per number, so a contact with two numbers appears twice.
            while (cursor != null && cursor.moveToNext()) {
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                // Rows without a number are skipped; a missing name becomes "" so lower-casing it
                // in filter cannot fail.
                if (number != null) {
                    allContacts.add(new String[]{name == null ? "" : name, number});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every string contains "", so this first pass lists all contacts.
        filter("");
    }

    private void filter(String query) {
        contacts.clear();
        for (String[] contact : allContacts) {
            // Numbers are matched as typed in the contact, spaces included. For example, "98765
            // 43210" matches the query "9876" but not "6543".
            if (contact[0].toLowerCase().contains(query) || contact[1].contains(query)) {
                contacts.add(contact);
            }
        }
        // The whole list is replaced, so the adapter is told that everything changed.
        adapter.notifyDataSetChanged();
        // An empty result swaps the list for the "No contacts found" message.
        if (contacts.isEmpty()) {
            showMessage("No contacts found");
        } else {
            binding.noData.setVisibility(View.GONE);
            binding.tvMsg.setVisibility(View.GONE);
            binding.listView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the message in place of the list; filter hides it again once a search has results.
     */
    private void showMessage(String message) {
        binding.tvMsg.setText(message);
        binding.tvMsg.setVisibility(View.VISIBLE);
        binding.noData.setVisibility(View.VISIBLE);
        binding.listView.setVisibility(View.GONE);
    }
}
