<html><head><title>User's group</title></head><body>
<%@ include file="header.jspf" %>
<h2>User's group</h2>
<%@ include file="userinfo.jspf" %>
</table>
<form:form commandName="command">
Group <form:select path="groupid"><form:options items="${groupList}" itemValue="groupid" itemLabel="groupname"/></form:select>
<input type="submit" value="Save"/>
</form:form>
</body></html>
