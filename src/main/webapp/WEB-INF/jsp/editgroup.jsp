<html><head><title>Group</title></head><body>
<%@ include file="header.jspf" %>
<h2>Group</h2>
<form:form commandName="command">
<table>
<tr><td>Name</td><td><form:input path="groupname"/></td></tr>
<tr><td>Description</td><td><form:input path="description"/></td></tr>
<tr><td>Status</td><td><form:select path="status"><form:option value="1" label="Active"/><form:option value="0" label="Inactive"/></form:select></td></tr>
</table>
<input type="submit" value="Save"/>
</form:form>
</body></html>
